package com.games.gameslobby.tangram.bean

/**
 * One template file to download: [url] to [localPath], for the template type and version it holds;
 * [updateFile] when an older copy is already there. [state] goes 0 (waiting), 1 (running),
 * 4 (done) or 5 (failed); [progress] is in per cent.
 */
class TaskDownloadTask(
    val url: String,
    val virtualViewType: String,
    val virtualViewVersion: String,
    val updateFile: Boolean
) {
    var localPath: String = ""
    var state = 0
    var progress = 0
}
