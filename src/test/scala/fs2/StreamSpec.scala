/*
 * Checks uncons1 on an empty stream, then steps a two-value stream through each returned rest
 * until None.
 */
package fs2

import org.scalatest.FunSpec
import org.scalatest.Matchers

class StreamSpec extends FunSpec with Matchers {
  describe("uncons1") {
    it("gives None for a stream with no values") {
      Stream().uncons1.toList shouldBe List(None)
    }
    it("takes the next value from the rest it returned, and None from the last rest") {
      val Some((first, rest)) = Stream(1, 2).uncons1.toList.head
      val Some((second, last)) = rest.uncons1.toList.head
      (first, second) shouldBe ((1, 2))
      // Here last holds only an empty chunk, which uncons1 skips before finding no segment left.
      last.uncons1.toList shouldBe List(None)
    }
  }
}
