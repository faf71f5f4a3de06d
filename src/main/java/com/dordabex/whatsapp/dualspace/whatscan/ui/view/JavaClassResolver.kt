package com.dordabex.whatsapp.dualspace.whatscan.ui.view

class JavaClassResolver : sg3 {
    /**
     * This must be assigned before a is called, or the lateinit read throws.
     */
    lateinit var resolver: tq3

    override fun a(javaClass: fi3): c83? = resolver.a(javaClass)

}
