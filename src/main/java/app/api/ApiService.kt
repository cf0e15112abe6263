/*
 * Declares the app's HTTP endpoints as a Retrofit interface, from which Retrofit builds an
 * implementation using the path and parameter annotations. Every method returns an RxJava
 * Observable, aliased as ApiCall, that emits a BaseResponseDto wrapping the typed payload. POST
 * methods send their argument as the request body, and GET methods send theirs as query
 * parameters. Nothing runs until a caller subscribes to the returned ApiCall.
 */
package app.api

import com.renneTo.carlogbook.base.model.BaseRequestDto
import com.renneTo.carlogbook.base.model.BaseResponseDto
import com.renneTo.carlogbook.bussiness.login.dto.LoginRequestDto
import com.renneTo.carlogbook.bussiness.main.dto.BillDayRespDto
import com.renneTo.carlogbook.bussiness.main.dto.BillMonthRespDto
import com.renneTo.carlogbook.bussiness.main.dto.ComprehensiveInformationDto
import com.renneTo.carlogbook.bussiness.main.dto.ReportBillReqDto
import com.renneTo.carlogbook.bussiness.main.dto.SetOffImmediatelyReqDto
import com.renneTo.carlogbook.bussiness.setting.dto.MemberProductDto
import com.renneTo.carlogbook.bussiness.setting.dto.PayReqDto
import com.renneTo.carlogbook.bussiness.setting.dto.PayRespDto
import com.renneTo.carlogbook.bussiness.setting.dto.PointsDetailsRespDto
import com.renneTo.carlogbook.bussiness.setting.dto.PointsRedemptionReqDto
import com.renneTo.carlogbook.bussiness.setting.dto.PointsWithdrawalReqDto
import com.renneTo.carlogbook.bussiness.setting.dto.ProductDto
import com.renneTo.carlogbook.bussiness.setting.dto.ReferrerListRespDto
import com.renneTo.carlogbook.bussiness.setting.dto.ReferrerUserInfoDto
import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable as ApiCall

//定义请求接口方法的接口，但是注意！！！
//1.一个方法必须对应一个接口
//2.方法的返回值是 ApiCall<BaseResponseDto<T>>

interface ApiService {
    /**
     * The SMS-code request and login below both take a LoginRequestDto, so that one type carries
     * the fields for both steps.
     */
    @POST("sys/sms/send")
    fun sendSmsCode(
        @Body request: LoginRequestDto
    ):ApiCall<BaseResponseDto<Any>>

    /**
     * The login payload is a plain String inside the response wrapper.
     */
    @POST("sys/login")
    fun login(
        @Body request: LoginRequestDto
    ): ApiCall<BaseResponseDto<String>>

    @GET("user/launchpad")
    fun getLaunchpad(
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?
    ): ApiCall<BaseResponseDto<ComprehensiveInformationDto>>


    @POST("user/vehicle/departure")
    fun reportDeparture(
        @Body req: SetOffImmediatelyReqDto
    ): ApiCall<BaseResponseDto<Int>>

    /**
     * The monthly statistics and the daily detail below share one paging scheme: a date string
     * plus pageNum and pageSize.
     */
    @GET("bill/statistics")
    fun getBillStatistics(
        @Query("date") date: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiCall<BaseResponseDto<BillMonthRespDto>>

    @GET("bill/detail")
    fun getBillDetail(
        @Query("date") date: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiCall<BaseResponseDto<BillDayRespDto>>

    @POST("bill/add")
    fun addBill(
        @Body req: ReportBillReqDto
    ): ApiCall<BaseResponseDto<Int>>

    /**
     * Takes no parameters, so any user identity must travel outside these arguments.
     */
    @GET("user/info")
    fun getUserInfo(
    ): ApiCall<BaseResponseDto<UserInfoDto>>
    @GET("user/product/list")
    fun getMemberProducts(): ApiCall<BaseResponseDto<List<MemberProductDto>>>

    @POST("payment/create")
    fun createPayment(
        @Body req: PayReqDto
    ): ApiCall<BaseResponseDto<PayRespDto>>

    /**
     * The point records and the invite list below are paged with the same pageNum and pageSize
     * pair.
     */
    @GET("point/record")
    fun getPointRecords(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiCall<BaseResponseDto<PointsDetailsRespDto>>

    @POST("point/cashout")
    fun cashOutPoints(
        @Body req: PointsWithdrawalReqDto
    ): ApiCall<BaseResponseDto<Int>>

    @POST("point/redeem")
    fun redeemPoints(
        @Body req: PointsRedemptionReqDto
    ): ApiCall<BaseResponseDto<Int>>

    @GET("point/product")
    fun getPointProducts(): ApiCall<BaseResponseDto<List<ProductDto>>>

    @GET("user/invite/list")
    fun getInviteList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiCall<BaseResponseDto<ReferrerListRespDto>>

    @GET("user/invite/info")
    fun getInviteInfo(): ApiCall<BaseResponseDto<ReferrerUserInfoDto>>


    /**
     * Unlike logout, account deletion posts a BaseRequestDto body.
     */
    @POST("user/delete")
    fun deleteUser(@Body body: BaseRequestDto): ApiCall<BaseResponseDto<Any>>

    /**
     * Logout sends no body and no parameters.
     */
    @POST("sys/logout")
    fun logout(): ApiCall<BaseResponseDto<Int>>
}
