/*
 * Shows the points exchange screen. It loads user info through PointsWithdrawalVM when data is
 * initialised. It sets the title bar so that back closes the screen. It fills a ComposeView from
 * the layout with a submit button that calls withdraw on the view model. No view-model events are
 * observed here.
 */
package com.renneTo.carlogbook.bussiness.setting.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.DefaultButton
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.setting.vm.PointsWithdrawalVM
import com.renneTo.carlogbook.databinding.ActivityPointsWithdrawalBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 积分提现
 */
@AndroidEntryPoint
class PointsWithdrawalActivity :
    Hilt_PointsWithdrawalActivity<ActivityPointsWithdrawalBinding, PointsWithdrawalVM>() {
  companion object {
    @JvmStatic
    fun start(context: Context) {
      // Launches with a bare Intent and no extras, because all data comes from the view model.
      Intent(context, PointsWithdrawalActivity::class.java).let {
        context.startActivity(it)
      }
    }
  }
  override fun initContentView(savedInstanceState: Bundle?): Int {
    return R.layout.activity_points_withdrawal
  }

  override fun initVariableId(): Int {
    return 6
  }

  override fun initData() {
    viewModel.getUserInfo()
  }

  override fun initView() {
    super.initView()
    with(binding.commonTitleBar) {
      onBackClick = {
        finish()
      }
      setCenterText("积分兑换")
    }

    // The ComposeView is looked up by id on the binding root rather than through a binding field.
    val withdrawView: ComposeView = binding.root.findViewById(R.id.compose_submit_now)
    withdrawView.setContent {
      // remember keeps the same lambda across recompositions, so DefaultButton always receives an
      // identical onClick.
      val onSubmit: () -> Unit = remember { { viewModel.withdraw() } }
      MaterialTheme {
        // A full-width, 42dp button with a white container, gradient background and border, and
        // green label text.
        DefaultButton(
            modifier = Modifier.fillMaxWidth().height(42.dp),
            text = "提交",
            textSize = 13.sp,
            textColor = Color(0xFF6AA619),
            backgroundGradient = listOf(
                Color.White.copy(alpha = 0.3f),
                Color.Transparent
            ),
            borderGradient = listOf(
                Color.Transparent,
                Color.White.copy(alpha = 0.3f)
            ),
            containerColor = Color.White,
            borderColor = Color(0x1A000000),
            onClick = onSubmit
        )
      }
    }
  }

  /**
   * No observers are registered, so nothing on this screen reacts to what withdraw produces.
   */
  override fun initViewObservable() {
  }

  override fun shouldFitStatusBar(): Boolean = true

  override fun onDestroy() {
    super.onDestroy()
  }
}
