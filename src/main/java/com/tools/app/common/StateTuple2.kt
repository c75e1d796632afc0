/*
 * Holds two typed values, with value equality and a readable toString.
 */
package com.tools.app.common

data class StateTuple2<A, B>(val a: A, val b: B) {

    override fun toString(): String = "StateTuple2(a=$a, b=$b)"
}
