/*
 * Exception with no message or cause, identified only by its type.
 */
package com.norlanor.presenter.choice.model

class UnknownException : Exception()
