package com.norlanor.dorvalia.data.entity.location
