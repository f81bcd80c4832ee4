/*
 * Runs documented stream examples as ScalaTest specs, one describe/it pair per operation. Each
 * example is evaluated twice: once through a type-equality call that only has to compile, and once
 * rendered to REPL text by the helper above and matched against the expected string. Expected
 * strings must therefore match REPL formatting exactly, including tuple and collection spacing.
 */
package fs2

import org.scalatest.FunSpec
import org.scalatest.Matchers

class pipeDoctest extends FunSpec with Matchers {
  // Renders a value the way the REPL does, dropping the trailing newline and a leading one if present
  def sbtDoctestReplString(any: Any): String = {
    // The 1000 is the element limit passed to replStringOf, so larger collections would render
    // truncated.
    val s = scala.runtime.ScalaRunTime.replStringOf(any, 1000).init
    if (s.headOption == Some('\n')) s.tail else s
  }
  /**
   * Both arguments are by-name and never evaluated; the call only makes the compiler infer one
   * type A for both, so it checks types at compile time and does nothing at run time.
   */
  def sbtDoctestTypeEquals[A](a1: => A)(a2: => A): Unit = {}
  describe("pipe.scala:334: mapAccumulate") {
    it("example at line 338: Stream(\"Hello\", \"World\") ...") {
      sbtDoctestTypeEquals(Stream("Hello", "World").mapAccumulate(0) {
        case (l, s) => (l + s.length, s.head)
      }.toVector)(Stream("Hello", "World").mapAccumulate(0) { case (l, s) => (l + s.length, s.head) }.toVector)
      // The running total goes 0+5=5 with 'H', then 5+5=10 with 'W'.
      sbtDoctestReplString(Stream("Hello", "World").mapAccumulate(0) { case (l, s) => (l + s.length, s.head) }.toVector) should equal("""Vector((5,H), (10,W))""")
    }
  }
  describe("pipe.scala:428: sliding") {
    it("example at line 434: Stream(1, 2, 3, 4).sliding(2).toList") {
      sbtDoctestTypeEquals(Stream(1, 2, 3, 4).sliding(2).toList)(Stream(1, 2, 3, 4).sliding(2).toList)
      // Windows of size 2 overlap by one element, so four elements give three windows.
      sbtDoctestReplString(Stream(1, 2, 3, 4).sliding(2).toList) should equal("""List(Vector(1, 2), Vector(2, 3), Vector(3, 4))""")
    }
  }
  describe("pipe.scala:507: unNoneTerminate") {
    it("example at line 511: Stream[Pure, Option[Int]](Some(1), Some(2), None, Some(3), N ...") {
      sbtDoctestTypeEquals(Stream[Pure, Option[Int]](Some(1), Some(2), None, Some(3), None).unNoneTerminate.toList)(Stream[Pure, Option[Int]](Some(1), Some(2), None, Some(3), None).unNoneTerminate.toList)
      // Output stops at the first None, so Some(3) after it is dropped.
      sbtDoctestReplString(Stream[Pure, Option[Int]](Some(1), Some(2), None, Some(3), None).unNoneTerminate.toList) should equal("""List(1, 2)""")
    }
  }
  describe("pipe.scala:524: vectorChunkN") {
    it("example at line 528: Stream(1, 2, 3, 4, 5).vectorChunkN(2).toVector") {
      sbtDoctestTypeEquals(Stream(1, 2, 3, 4, 5).vectorChunkN(2).toVector)(Stream(1, 2, 3, 4, 5).vectorChunkN(2).toVector)
      // The last chunk holds the single leftover element.
      sbtDoctestReplString(Stream(1, 2, 3, 4, 5).vectorChunkN(2).toVector) should equal("""Vector(Vector(1, 2), Vector(3, 4), Vector(5))""")
    }
  }
  describe("pipe.scala:583: zipWithScan") {
    it("example at line 587: Stream(\"uno\", \"dos\", \"tres\", \"cuatro\").zipWithScan(0)(_ + _. ...") {
      sbtDoctestTypeEquals(Stream("uno", "dos", "tres", "cuatro").zipWithScan(0)(_ + _.length).toList)(
        Stream("uno", "dos", "tres", "cuatro").zipWithScan(0)(_ + _.length).toList
      )
      // Each element pairs with the total before it: 0, 0+3=3, 3+3=6, 6+4=10.
      sbtDoctestReplString(Stream("uno", "dos", "tres", "cuatro").zipWithScan(0)(_ + _.length).toList) should equal(
        """List((uno,0), (dos,3), (tres,6), (cuatro,10))"""
      )
    }
  }
  describe("pipe.scala:596: zipWithScan1") {
    it("example at line 600: Stream(\"uno\", \"dos\", \"tres\", \"cuatro\").zipWithScan1(0)(_ + _ ...") {
      sbtDoctestTypeEquals(Stream("uno", "dos", "tres", "cuatro").zipWithScan1(0)(_ + _.length).toList)(
        Stream("uno", "dos", "tres", "cuatro").zipWithScan1(0)(_ + _.length).toList
      )
      // Here each pair includes the element itself: 3, 6, 10, then 10+6=16.
      sbtDoctestReplString(Stream("uno", "dos", "tres", "cuatro").zipWithScan1(0)(_ + _.length).toList) should equal(
        """List((uno,3), (dos,6), (tres,10), (cuatro,16))"""
      )
    }
  }
}
