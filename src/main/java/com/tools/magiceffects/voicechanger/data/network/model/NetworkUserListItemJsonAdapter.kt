/*
 * Converts NetworkUserListItem to and from a JSON object for Moshi. fromJson matches each key
 * against a fixed options table and stores the value in the array slot with the same index. It
 * builds the object from that array once the object closes. toJson writes all eighteen keys in
 * constructor order.
 */
package com.tools.magiceffects.voicechanger.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkUserListItemJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkUserListItem>() {
    /**
     * Key order here must match the constructor order, because the index selectName returns is
     * both the array slot and the constructor position; reordering one without the other swaps
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatarUrl", "eventsUrl", "followersUrl",
        "followingUrl", "gistsUrl", "gravatarId", "htmlUrl", "id", "login", "nodeId", "organizationsUrl",
        "receivedEventsUrl", "reposUrl", "siteAdmin", "starredUrl", "subscriptionsUrl", "type", "url")

    override fun toString(): String {
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("NetworkUserListItem").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): NetworkUserListItem {
        val values = arrayOfNulls<Any>(18)
        reader.beginObject()
        while (reader.hasNext()) {
            // For an unknown key selectName returns -1 and leaves the name unread, so both the
            // name and its value are skipped; a repeated key overwrites the earlier value in its
            // slot.
            when (val index = reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Slot 7 is id and slot 13 is siteAdmin; every other slot is read as a string, and
                // a JSON null in any slot makes the reader throw.
                7 -> values[index] = reader.nextInt()
                13 -> values[index] = reader.nextBoolean()
                else -> values[index] = reader.nextString()
            }
        }
        reader.endObject()
        // A key missing from the input leaves its slot null, and the non-null cast then throws
        // instead of returning a partly filled object.
        return NetworkUserListItem(values[0] as String, values[1] as String, values[2] as String, values[3] as String,
            values[4] as String, values[5] as String, values[6] as String, values[7] as Int, values[8] as String,
            values[9] as String, values[10] as String, values[11] as String, values[12] as String,
            values[13] as Boolean, values[14] as String, values[15] as String, values[16] as String, values[17] as String)
    }

    override fun toJson(writer: JsonWriter, value: NetworkUserListItem?) {
        // A null value throws here instead of writing JSON null.
        value!!
        writer.beginObject()
        writer.name("avatarUrl").value(value.avatarUrl)
        writer.name("eventsUrl").value(value.eventsUrl)
        writer.name("followersUrl").value(value.followersUrl)
        writer.name("followingUrl").value(value.followingUrl)
        writer.name("gistsUrl").value(value.gistsUrl)
        writer.name("gravatarId").value(value.gravatarId)
        writer.name("htmlUrl").value(value.htmlUrl)
        writer.name("id").value(value.id.toLong())
        writer.name("login").value(value.login)
        writer.name("nodeId").value(value.nodeId)
        writer.name("organizationsUrl").value(value.organizationsUrl)
        writer.name("receivedEventsUrl").value(value.receivedEventsUrl)
        writer.name("reposUrl").value(value.reposUrl)
        writer.name("siteAdmin").value(value.siteAdmin)
        writer.name("starredUrl").value(value.starredUrl)
        writer.name("subscriptionsUrl").value(value.subscriptionsUrl)
        writer.name("type").value(value.type)
        writer.name("url").value(value.url)
        writer.endObject()
    }
}
