package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/** Stand-in for Anko (not served): starts an activity with the given extras. */
object AnkoInternals {
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        for ((key, value) in params) {
            // Types that are neither Parcelable nor Serializable fail this cast, where Anko throws
            // AnkoException.
            if (value is Parcelable) intent.putExtra(key, value)
            else intent.putExtra(key, value as Serializable?)
        }
        ctx.startActivity(intent)
    }
}
