/*
 * Callbacks a home list's rows and controls send back: download item actions, section taps, search
 * text, refresh and plan choice.
 */
package home.adapter

import model.PlanType

import app.download4.DownloadInfo
import app.media.HomeDataInfo

interface HomeItemActionListener {
    fun onItemDelete(downloadInfo: DownloadInfo)

    fun onItemRetry(downloadInfo: DownloadInfo)

    fun onItemOpen(downloadInfo: DownloadInfo)

    fun onSectionClick(dataInfo: HomeDataInfo)

    fun onSearchQuery(value: String)

    fun onRefreshRequested()

    fun onPlanSelected(planType: PlanType)
}
