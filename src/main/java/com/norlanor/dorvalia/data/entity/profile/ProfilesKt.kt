package com.norlanor.dorvalia.data.entity.profile
