/*
 * Gson type token that keeps the Map<Object, Object> type arguments available at runtime.
 */
package com.DorvaLia.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<Object, Object>> {}
