/*
 * Immutable value holding an id, a Long contactInfo and a package name.
 */
package com.evravan.mfctyy.bean

data class ContactInfo(val id:Int,val contactInfo:Long,val packageName:String)
