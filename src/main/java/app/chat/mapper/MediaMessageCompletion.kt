/*
 * Finishes a media send: a set result flag triggers logout, and any other result's value goes to
 * the action's onResult.
 */
package app.chat.mapper

import app.drive.common.DriveSdkConfig
import app.api.Tagged

class SendMediaMessageCompletion(
  private val action: SendMediaResourcesAction,
  private val result: Tagged
) {
  fun complete() {
    when {
      result.flag -> { DriveSdkConfig.logout() }
      else -> action.onResult(result.value)
    }
  }
}
