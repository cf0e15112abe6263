package app.member.ui

// ── 数据结构：推荐人手机号校验结果 ──────────────────────────────────────────
data class ReferrerPhoneValidation(val isValid: Boolean, val normalizedPhone: String?)
