/*
 * Carries a room type and custom string items, set through a chainable setter.
 */
package com.sendbird.calls

class RoomParams(val roomType: RoomType) {
    internal var customItems: Map<String, String> = emptyMap()

    fun setCustomItems(customItems: Map<String, String>): RoomParams {
        this.customItems = customItems
        return this
    }
}
