package unnamed

/**
 * Reply of the charging tool "my" request (DgcdTool/dgcdMy).
 */
class DgcdInfo
