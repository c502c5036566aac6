package com.norlanor.dorvalia.data.entity.user
