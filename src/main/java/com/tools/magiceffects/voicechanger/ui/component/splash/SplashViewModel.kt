package com.tools.magiceffects.voicechanger.ui.component.splash

import base.BaseViewModel

/**
 * Adds nothing to BaseViewModel; the splash logic lives in SplashActivity.
 */
class SplashViewModel : BaseViewModel()
