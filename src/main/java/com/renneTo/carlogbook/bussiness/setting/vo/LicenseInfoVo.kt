/*
 * Holds one library's license entry and turns its nullable fields into display text: a coordinate
 * string, a URL check, and a license summary and body, each with a fallback when blank. The
 * expanded ObservableBoolean is marked @Transient and is kept apart from the plain isExpand field.
 */
package com.renneTo.carlogbook.bussiness.setting.vo

import androidx.databinding.ObservableBoolean
import com.renneTo.carlogbook.base.model.BaseVo
import com.renneTo.carlogbook.base.model.Identifiable
import cache.LocationCache

data class LicenseInfoVo(
    var name: String? = null,
    var group: String? = null,
    var artifact: String? = null,
    var version: String? = null,
    var url: String? = null,
    var license: String? = null,
    var licenseText: String? = null,
    var isExpand: Boolean = false,
    @Transient
    val expanded: ObservableBoolean = ObservableBoolean(false)
): BaseVo(), Identifiable {
    
    /**
     * The key comes from LocationCache.generate(), not from any field of this entry.
     */
    override fun getUniqueId(): String {
        return LocationCache.generate()
    }
    
    fun coordinateText(): String {
        val groupText = group.orEmpty()
        val artifactText = artifact.orEmpty()
        val versionText = version.orEmpty()
        // A coordinate needs both group and artifact; with either one blank, the name alone is
        // returned, or an empty string if name is null.
        if (groupText.isBlank() || artifactText.isBlank()) {
            return name.orEmpty()
        }
        // A blank version is filtered out, so group "g", artifact "a" and an empty version give
        // "g:a", not "g:a:".
        return listOf(groupText, artifactText, versionText)
            .filter { it.isNotBlank() }
            .joinToString(":")
    }

    fun hasUrl(): Boolean {
        return !url.isNullOrBlank()
    }

    fun urlText(): String {
        return url.orEmpty()
    }

    /**
     * A null or blank license yields the fixed fallback label instead.
     */
    fun licenseSummaryText(): String {
        return license?.takeIf { it.isNotBlank() } ?: "未声明许可证"
    }

    fun detailText(): String {
        return licenseText?.takeIf { it.isNotBlank() }
            ?: "未提供许可证正文，请以项目链接或 SDK 官方条款为准"
    }
}
