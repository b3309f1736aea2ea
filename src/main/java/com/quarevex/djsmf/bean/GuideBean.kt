/*
 * Wraps one optional Int resource id, which is null when none is given.
 */
package com.quarevex.djsmf.bean

class GuideBean(var resId:Int?=null)
