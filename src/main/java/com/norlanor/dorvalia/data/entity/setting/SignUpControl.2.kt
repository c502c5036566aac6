package com.norlanor.dorvalia.data.entity.setting
