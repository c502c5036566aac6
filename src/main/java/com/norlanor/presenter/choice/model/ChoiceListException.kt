package com.norlanor.presenter.choice.model

//exceptions
class ChoiceListException : Exception()
