/*
 * Serializes a fully filled NetworkUserListItem with a default Moshi instance and compares the
 * result to an exact JSON string, then parses that string back and compares with equals. Because
 * the whole string must match, the test fixes both the camel-case key names and their order.
 */
package com.tools.magiceffects.voicechanger.data.network.model;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.junit.Test;

public class NetworkUserListItemJsonAdapterTest {
    @Test
    public void roundTripsOneUserItem() throws Exception {
        JsonAdapter<NetworkUserListItem> adapter = new Moshi.Builder().build().adapter(NetworkUserListItem.class);
        // Every argument is distinct, so a swapped or misnamed key fails one of the asserts.
        NetworkUserListItem item = new NetworkUserListItem("av", "ev", "fr", "fg", "gi", "gr", "ht", 7, "octo", "nd",
                "or", "re", "rp", true, "st", "su", "User", "u");
        String json = "{\"avatarUrl\":\"av\",\"eventsUrl\":\"ev\",\"followersUrl\":\"fr\",\"followingUrl\":\"fg\","
                + "\"gistsUrl\":\"gi\",\"gravatarId\":\"gr\",\"htmlUrl\":\"ht\",\"id\":7,\"login\":\"octo\",\"nodeId\":\"nd\","
                + "\"organizationsUrl\":\"or\",\"receivedEventsUrl\":\"re\",\"reposUrl\":\"rp\",\"siteAdmin\":true,"
                + "\"starredUrl\":\"st\",\"subscriptionsUrl\":\"su\",\"type\":\"User\",\"url\":\"u\"}";
        assertEquals(json, adapter.toJson(item));
        assertEquals(item, adapter.fromJson(json));
    }
}
