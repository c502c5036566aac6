/*
 * Lets callers refer to the experiment list payload as a response type.
 */
package com.norlanor.dorvalia.data.entity.experiment

typealias ExperimentsResponse = ExperimentsData
