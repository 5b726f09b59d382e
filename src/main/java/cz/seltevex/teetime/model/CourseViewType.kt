/*
 * Plain enum of four view kinds with no attached values.
 */
package cz.seltevex.teetime.model

enum class CourseViewType {
    cgk,
    csob,
    indoor,
    outer;
}
