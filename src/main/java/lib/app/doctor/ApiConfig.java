/*
 * Holds the relative paths, each starting with a slash, that the certification screens post to:
 * lookups for organization, office, major type, profession and title, the application submit, and
 * the query of past applications.
 */
package lib.app.doctor;

/**
 * Server paths of the doctor certification screens.
 */
public class ApiConfig {
    public static final String QUERY_ORGANIZATION = "/organization/query";
    public static final String QUERY_OFFICE = "/hospital/administrativeOffice/query";
    public static final String QUERY_MAJOR_TYPE = "/doctorMajorType/query";
    public static final String QUERY_PROFESSION = "/medicalWorker/profession/query";
    public static final String QUERY_TITLE = "/title/query";
    public static final String SUBMIT_APPLY = "/medicalWorker/authApply/submit";
    public static final String QUERY_APPLY_RECORD = "/medicalWorker/authApply/query";
}
