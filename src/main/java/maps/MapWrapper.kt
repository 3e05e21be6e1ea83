package maps

/** The saveable-state registry built from restored values: app.state.MapWrapper. */
typealias MapWrapper = app.state.MapWrapper
