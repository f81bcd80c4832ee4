/*
 * Checks that the REPL rendering of Stream(1,2,3).uncons1.toList matches a fixed string.
 */
package fs2

import org.scalatest._

class StreamDoctest extends FunSpec with Matchers {

/**
 * The by-name arguments are never evaluated, so this only makes both expressions compile against
 * one type A.
 */
def sbtDoctestTypeEquals[A](a1: => A)(a2: => A): Unit = {}
def sbtDoctestReplString(any: Any): String = {
  // Strip the trailing newline and at most one leading newline
  val s = scala.runtime.ScalaRunTime.replStringOf(any, 1000).init
  if (s.headOption == Some('\n')) s.tail else s
}

describe("Stream.scala:376: uncons1") {
  it("example at line 381: Stream(1,2,3).uncons1.toList") {
    sbtDoctestReplString( Stream(1,2,3).uncons1.toList ) should equal( """List(Some((1,append(Segment(Emit(Chunk(2, 3))), Segments()))))""" ); sbtDoctestTypeEquals( Stream(1,2,3).uncons1.toList )( Stream(1,2,3).uncons1.toList )
  }
}
}
