package com.evsatro.main.ui.widget
