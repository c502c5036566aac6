/*
 * Specializes BaseModelV2 with CheckText as its type argument and adds no members.
 */
package com.norlanor.data.fieldcheck.entity

import com.norlanor.dorvalia.data.entity.BaseModelV2

class CheckTextWrapper : BaseModelV2<CheckText>() {

}
