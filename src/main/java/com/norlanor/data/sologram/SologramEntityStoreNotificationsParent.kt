/*
 * Fixes BaseModelV2's type argument to SologramEntity.StoreNotifications as a concrete,
 * non-generic class, for typed use.
 */
package com.norlanor.data.sologram

import com.norlanor.dorvalia.data.entity.BaseModelV2

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity.StoreNotifications

class `SologramEntity$StoreNotificationsParent` : BaseModelV2<StoreNotifications>()
