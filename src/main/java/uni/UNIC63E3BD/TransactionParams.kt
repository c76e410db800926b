package uni.UNIC63E3BD

import io.dcloud.uts.UTSJSONObject

/** 交易参数 */
class TransactionParams(var transactionId: String) : UTSJSONObject()
