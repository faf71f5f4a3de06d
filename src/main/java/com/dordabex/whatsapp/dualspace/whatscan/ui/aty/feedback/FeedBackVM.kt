/*
 * Feedback screen ViewModel; holds no state and no logic.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback

import androidx.lifecycle.ViewModel

class FeedBackVM : ViewModel()
