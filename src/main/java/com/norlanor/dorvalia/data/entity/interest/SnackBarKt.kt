package com.norlanor.dorvalia.data.entity.interest
