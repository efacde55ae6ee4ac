package app.pipeline

/** One stage of a processing pipeline (PackedState kind 12). */
open class PipelineStage

/** Where a pipeline writes its result. */
open class PipelineOutput
