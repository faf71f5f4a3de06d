package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/** A module that extends an adapter. */
interface AdapterModule
