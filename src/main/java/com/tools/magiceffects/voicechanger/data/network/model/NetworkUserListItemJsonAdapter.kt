package com.tools.magiceffects.voicechanger.data.network.model

import android.support.v4.media.a_2

class NetworkUserListItemJsonAdapter(moshi: gd.a_2) : a_2<NetworkUserListItem>() {
    init {
        throw NullPointerException()
    }

    override fun toString(): String {
        // Capacity 41 is the exact length: 21 prefix characters, 19 for the name, one closing
        // parenthesis.
        val s = StringBuilder(41).append("GeneratedJsonAdapter(").append("NetworkUserListItem").append(')')
            .toString()
        return s
    }
}
