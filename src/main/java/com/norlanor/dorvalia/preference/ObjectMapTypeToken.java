/*
 * Captures the generic type Map<Object, Object> so Gson can read JSON into that exact map type.
 */
package com.norlanor.dorvalia.preference;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ObjectMapTypeToken extends TypeToken<Map<Object, Object>> {}
