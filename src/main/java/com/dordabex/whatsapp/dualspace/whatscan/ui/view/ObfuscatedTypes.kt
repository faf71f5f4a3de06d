package com.dordabex.whatsapp.dualspace.whatscan.ui.view

// Types that the files of this package name by short (shrunk) names: only the members they use.

interface sg3 {
    fun a(javaClass: fi3): c83?
}

interface tq3 {
    fun a(javaClass: fi3): c83?
}

interface fi3

interface c83

interface iv3

interface cf3

interface t93 {
    fun g4(): iv3
}

interface vi3

interface t63

class qm3(val fqName: String)

enum class bg3 { SUPERTYPE }

class ph3(val a: bg3, val isRaw: Boolean, val visitedTypeParameters: Set<t93>?)

interface cw3

class ew3(val type: iv3) : cw3

class uv3(val typeParameter: t93) : cw3
