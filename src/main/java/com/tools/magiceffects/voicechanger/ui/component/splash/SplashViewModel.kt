/*
 * Declares an empty splash view model, adding nothing to BaseViewModel.
 */
package com.tools.magiceffects.voicechanger.ui.component.splash

import app.ui.BaseViewModel

class SplashViewModel : BaseViewModel()
