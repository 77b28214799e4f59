package icons

/** A POI's map icon as the API sends it; the app reads none of its fields. */
class Icon
