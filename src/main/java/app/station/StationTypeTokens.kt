package app.station

import chrono.artm.quebec.dralarix.data.model.domain.StationInfo
import chrono.artm.quebec.dralarix.data.model.domain.StationStatus
import com.google.gson.reflect.TypeToken

/** The type Gson reads the stations' information back from the disk cache as. */
class StationInfoTypeToken : TypeToken<List<StationInfo>>()

/** The type Gson reads the stations' statuses back from the disk cache as. */
class StationStatusTypeToken : TypeToken<List<StationStatus>>()
