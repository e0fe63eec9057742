package quebec.artm.chrono.ui.meltario.station

/** The car-share station screens' navigation actions, under the name their fragments give them. */
typealias MeltarioStationAction = app.meltario.station.NoArgsDirections
