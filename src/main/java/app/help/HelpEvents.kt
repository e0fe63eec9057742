package app.help

import quebec.artm.chrono.ui.help.HelpType

/** A tapped help row, by its type: the rows post it to HelpViewModel.scheduleEvents. */
typealias HelpScheduleEvent = HelpType

typealias HelpClickEvent = HelpType
