/*
 * Declares two Retrofit endpoints as RxJava Observables. One returns the auth fields for a
 * certification business type, which AuthFieldsObserver turns into form rows. The other looks up
 * an organization.
 */
package lib.app.doctor.service;

import com.calvera.baselibrary.model.organization.entity.Organization;
import com.calvera.baselibrary.model.organization.qo.OrganizationQO;
import com.calvera.doctor.model.AuthFieldDTO;
import com.calvera.doctor.model.CertificationBusinessTypeQo;

import java.util.List;

import io.reactivex.Observable;
import lib.app.base.engine.response.ApiResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The doctor certification's server calls.
 */
public interface DoctorApiService {

    @POST("certification/authField/query")
    Observable<ApiResponse<List<AuthFieldDTO>>> queryAuthFields(@Body CertificationBusinessTypeQo qo);

    @POST("organization/query")
    Observable<ApiResponse<Organization>> queryOrganization(@Body OrganizationQO qo);
}
