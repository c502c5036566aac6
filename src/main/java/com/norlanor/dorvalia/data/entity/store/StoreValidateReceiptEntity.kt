package com.norlanor.dorvalia.data.entity.store
