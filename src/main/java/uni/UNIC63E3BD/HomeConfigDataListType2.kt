package uni.UNIC63E3BD

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Captures the same DataList runtime type as HomeConfigDataListType1.
 */
open class HomeConfigDataListType2 : TypeToken<DataList> {
    constructor() : super();
}
