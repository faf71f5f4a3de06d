/*
 * Declares the interfaces vi3 and t63 with no members, so implementing them adds no methods.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

// Types that the files of this package name by short (shrunk) names: only the members they use.

interface vi3

interface t63
