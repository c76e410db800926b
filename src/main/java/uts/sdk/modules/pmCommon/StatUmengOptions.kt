/*
 * Has no fields of its own; any data lives in its UTSObject base.
 */
package uts.sdk.modules.pmCommon

import io.dcloud.uts.UTSObject

open class StatUmengOptions : UTSObject()
