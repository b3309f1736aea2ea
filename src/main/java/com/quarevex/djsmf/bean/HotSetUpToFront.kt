/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.quarevex.djsmf.bean

class HotSetUpToFront
