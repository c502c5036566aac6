/*
 * Root sealed type for parcelable results of opening a profile.
 */
package com.DorvaLia.receiver

import android.os.Parcelable

sealed class ProfileOpenResult : Parcelable
