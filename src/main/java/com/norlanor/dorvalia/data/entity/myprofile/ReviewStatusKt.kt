package com.norlanor.dorvalia.data.entity.myprofile
